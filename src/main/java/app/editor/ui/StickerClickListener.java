/*
 * Handles a click on one sticker cell by returning the chosen drawable id to the host activity and
 * then finishing that activity. When a() on the fragment's interstitialAd returns true, the return
 * step is moved into d() of a c_2 object passed to c(), and then f() is called. Otherwise the
 * return happens at once.
 */
package app.editor.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

public class StickerClickListener implements View.OnClickListener {
    public final StickerFragment.StickerAdapter adapter;
    public final int position;

    public StickerClickListener(StickerFragment.StickerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.fragment.interstitialAd.a()) {
            adapter.fragment.interstitialAd.c(new c.c.b.b.a.c_2() {
                @Override
                public void d() {
                    Intent intent = new Intent();
                    // The "stickerpos" extra carries the drawable resource id
                    // stickerIds[position], not the grid index. "sticker_type" is always "static".
                    intent.putExtra("stickerpos", adapter.fragment.stickerIds[position]);
                    intent.putExtra("sticker_type", "static");

                    adapter.fragment.getActivity().setResult(Activity.RESULT_OK, intent);
                    adapter.fragment.getActivity().finish();
                }
            });
            adapter.fragment.interstitialAd.f();
        } else {
            // This gives the same result as the deferred branch above, so the two copies must be
            // changed together.
            Intent intent = new Intent();
            intent.putExtra("stickerpos", adapter.fragment.stickerIds[position]);
            intent.putExtra("sticker_type", "static");
            adapter.fragment.getActivity().setResult(Activity.RESULT_OK, intent);
            adapter.fragment.getActivity().finish();
        }
    }
}
