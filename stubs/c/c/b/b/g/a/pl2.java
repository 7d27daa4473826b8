// Stand-in for the (unserved) Google Mobile Ads SDK under the scrambled name the app calls. No ad ever loads.
package c.c.b.b.g.a;

/** Hands the manager's status to an initialisation listener. */
public class pl2 implements Runnable {
    public final nl2 manager;
    public final c.c.b.b.a.w.c_2 listener;

    public pl2(nl2 manager, c.c.b.b.a.w.c_2 listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(manager.h);
    }
}
