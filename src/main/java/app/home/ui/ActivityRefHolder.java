/*
 * Keeps a final reference to the main activity inside an object of the b_2 type.
 */
package app.home.ui;

import com.alvetor.wowtok.view.home.MainActivity;

import g.j.b.a.b;

public class ActivityRefHolder implements b.b_2 {
    public final MainActivity activity;

    public ActivityRefHolder(MainActivity activity) {
        this.activity = activity;
    }
}
