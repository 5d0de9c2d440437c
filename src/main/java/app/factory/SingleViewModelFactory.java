package app.factory;

import f.s.u;
import f.s.v;

public class SingleViewModelFactory implements v.b {

    public u viewModel;

    public SingleViewModelFactory(u viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public <T extends u> T a(Class<T> modelClass) {
        // viewModel must be non-null, or getClass throws. A matching request always gets this one
        // instance and never a fresh one.
        if (modelClass.isAssignableFrom(viewModel.getClass())) {
            return (T) viewModel;
        }
        throw new IllegalArgumentException("unexpected model class " + modelClass);
    }
}
