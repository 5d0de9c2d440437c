/*
 * On check, appends "gu" to the dialog's selectedLangs unless it is already there or the dialog's
 * mode is not 0; on uncheck, drops "gu" from the list and unchecks otherOptionTwo.
 */
package app.main;

import android.widget.CompoundButton;

import app.databinding2.LanguageOptionsBindingImpl;

public class GujaratiCheckListener implements CompoundButton.OnCheckedChangeListener{

    public final LangDialog filter;
    public final LanguageOptionsBindingImpl binding ;
    public GujaratiCheckListener(LangDialog filter, LanguageOptionsBindingImpl binding) {
        this.filter = filter;
        this.binding = binding;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The compoundButton argument is never read; the listener relies only on isChecked and the
        // filter's state.
        if (isChecked){
            boolean contains = false;
            for (int i=0;i<filter.selectedLangs.size();i++){
                if (filter.selectedLangs.get(i).equals("gu")){
                    contains = true;
                }
            }
            if (!contains){
                if (filter.mode==0){
                    filter.selectedLangs.add("gu");
                }
            }
        }else {
            for (int i=0;i<filter.selectedLangs.size();i++){
                if (filter.selectedLangs.get(i).equals("gu")){
                    filter.selectedLangs.remove(i);
                }
            }

            // Runs after the removal, so otherOptionTwo is cleared even when "gu" was not in the
            // list.
            binding.otherOptionTwo.setChecked(false);
        }

    }
}
