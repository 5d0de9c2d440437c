package app.viewmodel;

import f.s.o;
import f.s.u;

/**
 * Main screen state shared by the activity and its pages: the selected page, whether a tab other
 * than home is selected, and the spacing and tab bar visibility the pages read.
 */
public class SearchStateViewModel extends u {

    public o<Boolean> otherTabSelected = new o<>(false);
    public o<Integer> selectedTab = new o<>(0);
    public f.n.k_2 spacing = new f.n.k_2(0);
    public f.n.k_2 tabViewVisibility = new f.n.k_2(0);
}
