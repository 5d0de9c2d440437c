/*
 * Hands the one ViewModel given at construction to every create call whose requested class it can
 * be assigned to, returning the same instance each time; any other class gets
 * IllegalArgumentException.
 */
package app.factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class SingleViewModelFactory implements ViewModelProvider.Factory {

    /**
     * Public and mutable; ViewModelFactoryWrapper reads this field directly on each create call.
     */
    public ViewModel viewModel;

    public SingleViewModelFactory(ViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass.isAssignableFrom(viewModel.getClass())) {
            return (T) viewModel;
        }
        throw new IllegalArgumentException("unexpected model class " + modelClass);
    }
}
