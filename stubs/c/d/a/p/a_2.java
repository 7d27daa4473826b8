// Stand-in for the (unserved) photo-movie library's movie listener, under the scrambled name the app calls.
package c.d.a.p;

public class a_2 {
    /** Movie listener: started, resumed, position update in ms, paused, ended. */
    public interface a_3 {
        void a();

        void e();

        void d(int position);

        void c();

        void b();
    }
}
