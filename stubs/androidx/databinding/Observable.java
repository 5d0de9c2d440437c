// Stand-in for AndroidX data binding's Observable: an object whose property changes can be listened to.
package androidx.databinding;

public interface Observable {

    void addOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    abstract class OnPropertyChangedCallback {
        /** propertyId 0 means "every property" (BR._all). */
        public abstract void onPropertyChanged(Observable sender, int propertyId);
    }
}
