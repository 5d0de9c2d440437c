/*
 * Shows the full sound list, binding the SearchViewModel held by its parent fragment. That parent
 * is MusicSearchDialog in both cases: when the dialog's search focus pushes it, and when a tab's
 * "more" action places it in the child manager of the tab's grandparent. So both paths bind the
 * dialog's model.
 */
package app.music.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.alvetor.wowtok.R;

import app.databinding2.ItemAdapterBinding;
import app.viewmodel.SearchViewModel;

public class MusicSearchFragment extends Fragment {
    public SearchViewModel viewModel;
    public ItemAdapterBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_music, container, false);

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // With no parent fragment, viewModel stays null and the layout is bound to null.
        if(getParentFragment() != null) {
            viewModel = ViewModelProviders.of(getParentFragment()).get(SearchViewModel.class);
        }

        binding.setModel(viewModel);
    }
}
