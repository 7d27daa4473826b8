// Stand-in for the (unserved) Google Mobile Ads SDK under the scrambled name the app calls. No ad ever loads.
package c.c.b.b.g.a;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;

/** Mobile ads settings manager: a singleton that only records the initialisation state. */
public class nl2 {
    public static nl2 instance;

    public final Object b = new Object();
    public final ArrayList<c.c.b.b.a.w.c_2> a = new ArrayList<>();
    public boolean d;
    public boolean e;
    public c_3 c_4;
    public c.c.b.b.a.p g;
    public c.c.b.b.a.w.b_2 h;
    public Context context;

    public static nl2 e() {
        if (instance == null) {
            instance = new nl2();
        }
        return instance;
    }

    /** Marks the SDK initialised and tells every queued listener. */
    public void a() {
        e = true;
        for (c.c.b.b.a.w.c_2 listener : a) {
            listener.a(h);
        }
        a.clear();
    }

    public String b() {
        return "0.0.0";
    }

    public void d(Context context) {
        this.context = context.getApplicationContext();
        if (c_4 == null) {
            c_4 = new c_3();
        }
    }

    /** Initialisation callback handed to the settings service. */
    public class a_2 {
        public a_2(Object unused) {
        }
    }

    /** The settings service: records what it is given. */
    public static class c_3 {
        public Object callback;
        public qa adapterCreator;
        public boolean initialized;
        public c.c.b.b.e.b_2 completion;

        public void t1(Object callback) {
            this.callback = callback;
        }

        public void y3(qa adapterCreator) {
            this.adapterCreator = adapterCreator;
        }

        public void P() throws RemoteException {
            initialized = true;
        }

        public void t6(String appId, c.c.b.b.e.b_2 completion) {
            this.completion = completion;
        }
    }
}
