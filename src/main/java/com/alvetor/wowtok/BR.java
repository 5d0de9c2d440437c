package com.alvetor.wowtok;

/**
 * Ids of the bindable variables and properties, as the bindings pass them to notifyPropertyChanged and
 * setVariable. 0 means every property. 7, 17, 21, 24 and 28 are not used by any binding. 30 and 31 are
 * two different variables that the bindings both call viewModel.
 */
public class BR {
    public static final int _all = 0;
    public static final int clickListener2 = 1;
    public static final int clickListener1 = 2;
    public static final int clickListener = 3;
    public static final int closeListener = 4;
    public static final int backClickListener = 5;
    public static final int actionClickListener = 6;
    public static final int hashtagAdapter = 8;
    public static final int comment = 9;
    public static final int explore = 10;
    public static final int follower = 11;
    public static final int searchResult = 12;
    public static final int selected = 13;
    public static final int item = 14;
    public static final int notification = 15;
    public static final int playClickListener = 16;
    public static final int privacyListener = 18;
    public static final int termsListener = 19;
    public static final int categoryClickListener = 20;
    public static final int closeClickListener = 22;
    public static final int coinPlan = 23;
    public static final int soundData = 25;
    public static final int enabled = 26;
    public static final int flag = 27;
    public static final int user = 29;
    public static final int viewModel = 30;
    public static final int viewmodel = 31;
}
