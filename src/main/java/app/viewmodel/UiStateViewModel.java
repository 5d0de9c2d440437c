/*
 * Holds plain UI state with no logic: spacing starts at 8, while count, loading and visible hold
 * no value until someone sets them.
 */
package app.viewmodel;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class UiStateViewModel extends ViewModel {
    public MutableLiveData<Integer> count =new MutableLiveData<>();
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public ObservableInt spacing = new ObservableInt(8);
    public MutableLiveData<Boolean> visible = new MutableLiveData<>();
}
