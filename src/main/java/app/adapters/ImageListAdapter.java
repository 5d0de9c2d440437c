/*
 * Lists the sounds in sounds and passes every tap, along with that row's binding, to
 * soundListener, which decides what play, favourite and select do. The adapter only sets each
 * row's starting state. Favourite marks are read from PreferencesManager on every bind, so a
 * change the listener saves shows up once the row is bound again, for example after setSounds or
 * removeSound.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alvetor.wowtok.R;
import com.alvetor.wowtok.model.music.Musics;

import app.databinding2.ItemSoundBinding;
import app.main.PreferencesManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of sounds (item_music rows). A tap on the row plays or stops its preview (action 0), a tap
 * on the icon toggles it as a favourite (action 1) and a tap on the select button picks it (action
 * 2); every action goes to soundListener with the row's binding, position and sound.
 */
public class ImageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface SoundListener {
        void onSound(ItemSoundBinding item, int position, Musics.SoundList sound, int actionId);
    }

    public interface MoreListener {
        void onMore(List<Musics.SoundList> sounds);
    }

    /**
     * Replaced as a whole by setSounds, and shortened in place by removeSound.
     */
    public ArrayList<Musics.SoundList> sounds = new ArrayList<>();
    public SoundListener soundListener;
    public MoreListener moreListener;

    public class SoundViewHolder extends RecyclerView.ViewHolder {

        public ItemSoundBinding binding;

        public SoundViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }
    }

    public void setSounds(List<Musics.SoundList> list) {
        // Works on a copy, so later changes to the caller's list cannot change the adapter without
        // a notify call.
        sounds = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public void removeSound(int position) {
        // Removal shifts every later sound down by one index, for example removing 2 of 5 moves
        // the old index 3 to 2. The full notify rebinds each row, which also refreshes the
        // positions captured by the click lambdas.
        sounds.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_music, parent, false);
        return new SoundViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemSoundBinding binding = ((SoundViewHolder) holder).binding;
        Musics.SoundList sound = sounds.get(position);
        // Each bind creates a PreferencesManager and reads the current favourites. A null result
        // is treated as having no favourites.
        ArrayList<String> favorites = new PreferencesManager(holder.itemView.getContext()).getFavorites();
        binding.setSound(sound);
        binding.setSelected(favorites != null && favorites.contains(sound.getSoundId()));
        // Holders are recycled and the listener receives the binding, so it can show these views
        // on one row. Hiding them on every bind stops a reused row from carrying them over to
        // another sound.
        binding.selectButton.setVisibility(View.GONE);
        binding.spinKit.setVisibility(View.GONE);
        binding.executePendingBindings();
        binding.getRoot().setOnClickListener(view -> onAction(binding, position, sound, 0));
        binding.icon.setOnClickListener(view -> onAction(binding, position, sound, 1));
        binding.selectButton.setOnClickListener(view -> onAction(binding, position, sound, 2));
    }

    /**
     * When no listener is set, taps are ignored.
     */
    private void onAction(ItemSoundBinding binding, int position, Musics.SoundList sound, int actionId) {
        if (soundListener != null) {
            soundListener.onSound(binding, position, sound, actionId);
        }
    }

    @Override
    public int getItemCount() {
        return sounds.size();
    }
}
