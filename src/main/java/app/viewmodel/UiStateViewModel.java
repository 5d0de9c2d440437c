package app.viewmodel;

import f.n.k_2;
import f.s.o;
import f.s.u;

/**
 * Holds UI state only, with no logic. spacing starts at 8, and the other fields start unset.
 */
public class UiStateViewModel extends u {
    public o<Integer> count =new o<>();
    public o<Boolean> loading = new o<>();
    public k_2 spacing = new k_2(8);
    public o<Boolean> visible = new o<>();
}
