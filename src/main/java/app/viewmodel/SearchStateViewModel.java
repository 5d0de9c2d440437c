package app.viewmodel;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Main screen state shared by the activity and its pages: the selected page, whether a tab other
 * than home is selected, and the spacing and tab bar visibility the pages read.
 */
public class SearchStateViewModel extends ViewModel {

    public MutableLiveData<Boolean> otherTabSelected = new MutableLiveData<>(false);
    public MutableLiveData<Integer> selectedTab = new MutableLiveData<>(0);
    public ObservableInt spacing = new ObservableInt(0);
    public ObservableInt tabViewVisibility = new ObservableInt(0);
}
