/*
 * Shows one sticker category as a three-column grid of square cells. onCreateView inflates the
 * layout and sets up interstitialAd. It then reads the category index, picks that category's
 * drawable array from StickerAssets by its name, and installs a StickerAdapter sized to that
 * array. Each bound cell gets a StickerClickListener, which reaches back through the adapter's
 * fragment field to interstitialAd, stickerIds and the host activity. All three must therefore be
 * in place before any cell is clicked.
 */
package app.editor.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvomex.photo.video.music.maker.editor.artsoftech.R;

public class StickerFragment extends Fragment {

    public RecyclerView recyclerView;
    /**
     * Stays 0, the "Love" category, when no arguments bundle is given.
     */
    public int category;
    public int[] stickerIds;

    public DisplayMetrics displayMetrics;

    public c.c.b.b.a.k interstitialAd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.stickers_fragment, container, false);
        // Constructed here and given the string resource and a freshly built e_2 before any cell
        // exists. StickerClickListener calls its methods later.
        interstitialAd = new c.c.b.b.a.k(getContext());
        interstitialAd.d(getContext().getString(R.string.admob_interstitial_unit_id));
        interstitialAd.b(new c.c.b.b.a.e_2(new c.c.b.b.a.e_2.a_2()));
        displayMetrics = getResources().getDisplayMetrics();

        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key also gives 0. A value outside 0 to 5 throws
            // ArrayIndexOutOfBoundsException at the switch below instead of reaching default.
            category = bundle.getInt("position", 0);
        }

        recyclerView = view.findViewById(R.id.recyclerview_stickers);

        // Switching on the name rather than the index means that reordering categoryNames moves
        // each label and its stickers together.
        switch (StickerAssets.categoryNames[category]) {
            case "Love":
                stickerIds = StickerAssets.loveStickerIds;
                break;
            case "Butterfly":
                stickerIds = StickerAssets.butterflyStickerIds;
                break;
            case "Birthday":
                stickerIds = StickerAssets.birthdayStickerIds;
                break;
            case "Flower":
                stickerIds = StickerAssets.flowerStickerIds;
                break;
            case "Emoji":
                stickerIds = StickerAssets.emojiStickerIds;
                break;
            case "Feather":
                stickerIds = StickerAssets.featherStickerIds;
                break;
            default:
                stickerIds = StickerAssets.emojiStickerIds;
        }

        // The three columns here match the widthPixels / 3 cell size set in StickerViewHolder.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        StickerAdapter adapter = new StickerAdapter(stickerIds.length);
        recyclerView.setAdapter(adapter);

        return view;
    }

    public class StickerAdapter extends RecyclerView.Adapter {
        // Outer fragment, reached by the item click listener
        public final StickerFragment fragment = StickerFragment.this;
        public LayoutInflater inflater;
        public int itemCount;

        public StickerAdapter(int itemCount) {
            inflater = LayoutInflater.from(getContext());
            this.itemCount = itemCount;
        }

        @Override
        public int getItemCount() {
            return itemCount;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            StickerViewHolder stickerViewHolder = (StickerViewHolder) holder;
            // One-based number for the accessibility description, so position 0 is read as
            // "Sticker 1".
            int text = position + 1;
            try {
                stickerViewHolder.image.setContentDescription("Sticker " + text);
                stickerViewHolder.image.setImageResource(stickerIds[position]);
                stickerViewHolder.image.setOnClickListener(new StickerClickListener(this, position));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Because the parent passed is null, the root view's layout attributes from XML are
            // not turned into LayoutParams. Sizing comes from the card resize in the holder.
            View packageview = inflater.inflate(R.layout.sticker_images_item, null);
            return new StickerViewHolder(packageview);
        }

        public class StickerViewHolder extends RecyclerView.ViewHolder {
            public final ImageView image;
            public final CardView card;

            public StickerViewHolder(View itemView) {
                super(itemView);
                image = itemView.findViewById(R.id.sticker_image);
                card = itemView.findViewById(R.id.sticker_card);

                // Each cell is a square. On a 1080 px wide screen both sides become 360 px, and
                // integer division drops any remainder, so 1081 px also gives 360.
                card.getLayoutParams().width = displayMetrics.widthPixels / 3;
                card.getLayoutParams().height = displayMetrics.widthPixels / 3;
            }
        }
    }


}
