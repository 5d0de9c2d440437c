/*
 * Answers create the same way as the wrapped SingleViewModelFactory by reading that factory's
 * viewModel field on every call, so reassigning the field later changes what is returned.
 */
package app.factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class ViewModelFactoryWrapper implements ViewModelProvider.Factory {
    public final SingleViewModelFactory factory;

    public ViewModelFactoryWrapper(SingleViewModelFactory factory) {
        this.factory = factory;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass.isAssignableFrom(factory.viewModel.getClass())) {
            return (T) factory.viewModel;
        }
        throw new IllegalArgumentException("unexpected model class " + modelClass);
    }
}
