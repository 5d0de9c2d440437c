package app.viewmodel;

import com.alvetor.wowtok.model.user.User;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.ViewModel;

/**
 * Holds a user and a counter starting at 0; user stays null until assigned.
 */
public class UserStateViewModel extends ViewModel {
    public ObservableInt counter;
    public User user;
    /** The followers / following page shown; the same observable as counter, which the header binds. */
    public ObservableInt currentPage;
    public UserStateViewModel() {
        this.counter = new ObservableInt(0);
        this.currentPage = this.counter;
    }
}
