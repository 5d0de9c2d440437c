package app.viewmodel;

import f.n.k_2;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Holds UI state only, with no logic. spacing starts at 8, and the other fields start unset.
 */
public class UiStateViewModel extends ViewModel {
    public MutableLiveData<Integer> count =new MutableLiveData<>();
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public k_2 spacing = new k_2(8);
    public MutableLiveData<Boolean> visible = new MutableLiveData<>();
}
