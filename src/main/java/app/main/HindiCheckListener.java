/*
 * Mirrors the Hindi checkbox into the selectedLangs list held by the dialog, using code "hi": it
 * is added once on check only while mode is 0, and removed on uncheck.
 */
package app.main;

import android.widget.CompoundButton;

import app.databinding2.LanguageOptionsBindingImpl;

public class HindiCheckListener implements CompoundButton.OnCheckedChangeListener{

    public final LangDialog filter;
    public final LanguageOptionsBindingImpl binding ;
    public HindiCheckListener(LangDialog filter, LanguageOptionsBindingImpl binding) {
        this.filter = filter;
        this.binding = binding;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked){
            boolean contains = false;
            for (int i=0;i<filter.selectedLangs.size();i++){
                if (filter.selectedLangs.get(i).equals("hi")){
                    contains = true;
                }
            }
            // A list already holding "hi" is left as is, so repeated checks never grow it.
            if (!contains){
                if (filter.mode==0){
                    filter.selectedLangs.add("hi");
                }
            }
        }else {
            for (int i=0;i<filter.selectedLangs.size();i++){
                if (filter.selectedLangs.get(i).equals("hi")){
                    filter.selectedLangs.remove(i);
                }
            }

            // Deselecting this language also deselects otherOptionTwo in the same binding.
            binding.otherOptionTwo.setChecked(false);
        }

    }
}
