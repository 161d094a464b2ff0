/*
 * Lists the multiplayer games this phone hosted by reading each file in the saves folder under
 * filesDir as a SuperState. Readable saves are kept in items, newest modification first. An
 * ArrayAdapter over that same list binds each row from the parsed state and the file. A tap stores
 * the row's item for getSelectedItem. A long press asks to confirm, then deletes the file and
 * calls load again, which rereads the folder. load relies on adapter and empty, so it runs only
 * after onCreateView has set both.
 */
package app.dialog;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.calvotor.text.GameText;
import app.calvotor.text.GameText.TextKey;
import app.calvotor.text.RegionMarkers;
import ir.lorlevio.hokm.R;
import sa.a.StateData;
import sa.a.SuperPlayer;
import sa.a.SuperState;

/**
 * The host dialog's second page: the games this phone hosted, newest first, from their save files.
 * A tap selects one to resume; a long press offers to delete it.
 */
public class RecentGamesFragment extends Fragment {

    /** One saved game: its save file's name (the game code) and the state saved in it. */
    public static class GameItem {
        /**
         * The file name is shown as the game code, and its last-modified time drives both the sort
         * order and the time shown in the row.
         */
        private final File file;
        private final SuperState state;

        GameItem(File file, SuperState state) {
            this.file = file;
            this.state = state;
        }

        public String getName2() {
            return file.getName();
        }

        public SuperState getState() {
            return state;
        }
    }

    private final List<GameItem> items = new ArrayList<>();
    /**
     * Null until a row is tapped, and set back to null when that game is deleted.
     */
    private GameItem selected;
    private ArrayAdapter<GameItem> adapter;
    private TextView empty;

    public GameItem getSelectedItem() {
        return selected;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recent_games, container, false);
        ListView list = view.findViewById(R.id.list);
        empty = view.findViewById(R.id.empty);
        empty.setText(GameText.getText(TextKey.no_recent_games));
        // The adapter is given items itself, so the refills made by load appear once
        // notifyDataSetChanged is called.
        adapter = new ArrayAdapter<GameItem>(requireContext(), R.layout.item_recent_game, items) {
            @NonNull
            @Override
            public View getView(int position, View row, @NonNull ViewGroup parent) {
                // A recycled row is reused as is. bind rewrites all four texts, so no old game's
                // values remain.
                if (row == null) row = inflater.inflate(R.layout.item_recent_game, parent, false);
                bind(row, items.get(position));
                return row;
            }
        };
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, row, position, id) -> selected = items.get(position));
        // Returning true consumes the long press, so it does not also select the row.
        list.setOnItemLongClickListener((parent, row, position, id) -> {
            confirmDelete(list, items.get(position));
            return true;
        });
        load();
        return view;
    }

    private void load() {
        items.clear();
        // listFiles returns null when the folder does not exist, for instance before any game was
        // hosted. The list then stays empty.
        File[] files = new File(requireContext().getFilesDir(), RegionMarkers.multiplayerSavesDir()).listFiles();
        if (files != null) {
            for (File file : files) {
                // A file that cannot be opened or parsed is skipped instead of failing the whole
                // list, and the stream is closed either way.
                try (InputStream in = new FileInputStream(file)) {
                    items.add(new GameItem(file, SuperState.parseFrom(in)));
                } catch (Exception ignored) {
                    // not a save this version can read
                }
            }
        }
        // Comparing b before a sorts descending, so a file modified at 2000 ms comes before one
        // modified at 1000 ms.
        items.sort((a, b) -> Long.compare(b.file.lastModified(), a.file.lastModified()));
        adapter.notifyDataSetChanged();
        empty.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void bind(View row, GameItem item) {
        StateData data = item.state.getData();
        List<String> names = new ArrayList<>();
        // The team is the host's position modulo 2: positions 0 and 2 give team 0, positions 1 and
        // 3 give team 1. It stays 0 if no player has the client id "server".
        int hostTeam = 0;
        for (SuperPlayer p : item.state.getPlayersList()) {
            names.add(p.getPlayer().getName());
            // the host plays as "server"
            if (p.getClientId().equals("server")) hostTeam = p.getPlayer().getPosition() % 2;
        }
        String result;
        // A game counts as decided only when there are exactly two team scores and one of them
        // reached 7. For example, scores [7, 4] with the host at position 1 give hostTeam 1, and 4
        // is below 7, so the row shows you_lose.
        if (data.getScoresCount() == 2 && (data.getScores(0) >= 7 || data.getScores(1) >= 7)) {
            result = GameText.getText(data.getScores(hostTeam) >= 7 ? TextKey.you_won : TextKey.you_lose);
        } else if (data.hasPlayerReady() || data.hasEditPositions() || data.getStateTypeCase() == StateData.StateTypeCase.STATETYPE_NOT_SET) {
            result = GameText.getText(TextKey.not_started);
        } else {
            result = GameText.getText(TextKey.unfinished);
        }
        ((TextView) row.findViewById(R.id.code)).setText(GameText.getText(TextKey.code_title) + ": " + item.getName2());
        ((TextView) row.findViewById(R.id.players)).setText(GameText.getText(TextKey.players_title) + ": " + String.join(", ", names));
        ((TextView) row.findViewById(R.id.result)).setText(GameText.getText(TextKey.result_title) + ": " + result);
        ((TextView) row.findViewById(R.id.modified)).setText(GameText.getText(TextKey.modified_at_title) + ": "
                + DateFormat.getDateFormat(requireContext()).format(new Date(item.file.lastModified()))
                + " " + DateFormat.getTimeFormat(requireContext()).format(new Date(item.file.lastModified())));
    }

    /**
     * The game is removed only after OK. Cancel leaves the file and the selection as they are.
     */
    private void confirmDelete(ListView list, GameItem item) {
        new AlertDialog.Builder(requireContext())
                .setMessage(GameText.getText(TextKey.clear_game_from_history))
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    // After deleting the file, the selection is dropped if it pointed at this
                    // game, the list's checked state is cleared, and load rereads the folder so
                    // the row disappears.
                    item.file.delete();
                    if (item == selected) selected = null;
                    list.clearChoices();
                    load();
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
