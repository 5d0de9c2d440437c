// Stand-in for AndroidX MutableLiveData (obfuscated name f.s.o; i = setValue, j = postValue, e = observe).
package f.s;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public class o<T> extends LiveData<T> {

    public o() {
    }

    public o(T value) {
        super(value);
    }

    public void i(T value) {
        setValue(value);
    }

    public void j(T value) {
        postValue(value);
    }

    public void e(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }
}
