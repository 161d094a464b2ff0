/*
 * Shows a two-tab dialog for hosting a multiplayer game: one tab starts a new game, the other
 * resumes a saved one, and a single start button acts on whichever is selected. A FragmentTabHost
 * draws the tab strip while a ViewPager shows the pages, and each one's listener moves the other
 * so swiping and tapping stay in step. The page order depends on isRtl, and both listeners and the
 * adapter map a visible position back to the tabFragments index, which is also the value kept in
 * selectedTab. The start button checks that fragment's state and launches MultiplayerActivity as
 * server.
 */
package app.dialog;

import app.calvotor.text.FontProvider;
import app.calvotor.text.GameText;
import app.calvotor.text.GameText.TextKey;
import app.layout.Dimens;
import app.layout.DrawableFactory;
import app.layout.ViewScaler;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTabHost;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import ir.lorlevio.hokm.MultiplayerActivity;
import ir.lorlevio.hokm.R;

public class HostGameDialog extends DialogFragment {
    /**
     * Normal and pressed fill colors of the start button, passed to
     * DrawableFactory.pressableRoundedRect further down.
     */
    public final static int primaryColor = Color.parseColor("#33a86b");
    public final static int primaryColorDark = Color.parseColor("#2a8657");

    ConstraintLayout mainLayout;

    FragmentTabHost tabHost;
    ViewPager pager;
    Button startButton;
    /**
     * Read once when the instance is created; true only for localeMode 0, and it fixes the tab and
     * page order for the lifetime of this dialog.
     */
    boolean isRtl = GameText.localeMode == 0;
    View divider;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Drops the title bar and makes the window background transparent, so the rounded white
        // background given to mainLayout is the only visible frame.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    /**
     * Indexed by meaning, not by position: slot 0 is the new-game fragment and slot 1 the
     * recent-games fragment. selectedTab uses the same numbering and starts at 0, matching the
     * start_host text set on the button.
     */
    private Fragment[] tabFragments = new Fragment[2];
    private int selectedTab = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_host_game, container, false);
        mainLayout = rootView.findViewById(R.id.main);

        tabHost = rootView.findViewById(R.id.tab);
        pager = rootView.findViewById(R.id.viewpager);
        startButton = rootView.findViewById(R.id.start);
        divider = rootView.findViewById(R.id.vl1);

        mainLayout.setBackground(DrawableFactory.roundedRect(Color.WHITE, Dimens.scaled(4)));
        ViewScaler.setVerticalMargins(divider, 10);

        final String[] tabTitles = new String[]{
                GameText.getText(TextKey.recent_games), GameText.getText(TextKey.new_game)
        };

        final int activeColor = requireContext().getResources().getColor(R.color.colorAccent);
        final int inactiveColor = Color.parseColor("#333333");
        final TextView[] tabTitleViews = new TextView[2];

        tabHost.setup(getContext(), getChildFragmentManager());
        // When isRtl is false, tab 0 is recent games and tab 1 is new game; when true the order
        // flips. HostPagerAdapter builds its pages in the same order, so a tab index and a page
        // index name the same fragment.
        if (!isRtl) {
            tabHost.addTab(tabHost.newTabSpec("tab1").setIndicator(tabTitles[0]).setContent(R.id.dummy));
            tabHost.addTab(tabHost.newTabSpec("tab2").setIndicator(tabTitles[1]).setContent(R.id.dummy));
        } else {
            tabHost.addTab(tabHost.newTabSpec("tab1").setIndicator(tabTitles[1]).setContent(R.id.dummy));
            tabHost.addTab(tabHost.newTabSpec("tab2").setIndicator(tabTitles[0]).setContent(R.id.dummy));
        }

        // Tints both tab backgrounds with the accent color, fixes their height, forces
        // single-line, non-capitalized titles, and picks the typeface by locale mode; the title
        // views are kept so the listeners can recolor them.
        for (int i = 0; i < 2; i++) {
            View tabView = tabHost.getTabWidget().getChildAt(i);
            TextView title = tabView.findViewById(android.R.id.title);
            tabView.getBackground().setColorFilter(activeColor, PorterDuff.Mode.SRC_ATOP);
            ViewScaler.setHeight(tabView, 56);
            title.setMaxLines(1);
            title.setTypeface(GameText.localeMode == 0 ? (FontProvider.getInstance(requireContext()).getRegularTypeface()) : (FontProvider.getInstance(requireContext()).getAltBoldTypeface()));
            ViewScaler.setTextSize(title, 18);
            title.setAllCaps(false);
            tabTitleViews[i] = title;
        }

        // Highlights the new-game title, index 1 when isRtl is false and index 0 otherwise,
        // matching the tab that is selected further down.
        if(!isRtl)
            tabTitleViews[1].setTextColor(activeColor);
        else
            tabTitleViews[0].setTextColor(activeColor);

        tabFragments[0] = new HostNewGameFragment();
        tabFragments[1] = new RecentGamesFragment();
        // ViewPager raises any limit below 1 to 1, so with two pages both stay alive.
        pager.setOffscreenPageLimit(0);
        pager.setAdapter(new HostPagerAdapter(getChildFragmentManager()));
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int position) {
            }

            // Mirrors a swipe onto the tab strip and the title colors, then maps the position to
            // the tabFragments index: unchanged for localeMode 0, flipped otherwise. With
            // localeMode 1, a swipe to position 1 gives id 0, the new-game fragment.
            @Override
            public void onPageSelected(int position) {
                tabHost.setCurrentTab(position);
                tabTitleViews[position].setTextColor(activeColor);
                tabTitleViews[1 - position].setTextColor(inactiveColor);

                int id = position;

                if(GameText.localeMode != 0)
                    id = 1 - id;

                // Only a real change of fragment rewrites the button text; repeated callbacks for
                // the same page leave it alone.
                if (id != selectedTab) {
                    selectedTab = id;
                    updateStartButtonText(id);
                }
            }
        });

        // The same steps as onPageSelected, driven by a tab tap: the pager moves first, then the
        // titles are recolored and selectedTab is updated with the same locale-based flip.
        tabHost.setOnTabChangedListener((tabID) -> {
            pager.setCurrentItem(tabHost.getCurrentTab());
            tabTitleViews[tabHost.getCurrentTab()].setTextColor(activeColor);
            tabTitleViews[1 - tabHost.getCurrentTab()].setTextColor(inactiveColor);

            int id = tabHost.getCurrentTab();

            if(GameText.localeMode != 0)
                id = 1 - id;

            if(id != selectedTab) {
                selectedTab = id;
                updateStartButtonText(id);
            }
        });
        // Opens on the new-game tab in both orders: index 0 when isRtl, index 1 otherwise.
        tabHost.setCurrentTab(isRtl ? 0 : 1);

        // The pager's height is six rows of a locale-dependent size plus 4: 46 * 6 + 4 = 280 for
        // localeMode 0 and 50 * 6 + 4 = 304 otherwise, in the units ViewScaler.setHeight takes.
        int height = (GameText.localeMode == 0 ? 46 : 50);
        ViewScaler.setHeight(pager, height * 6 + 4);
        // Width is 90% of the shortest screen side, capped at 320dp; a 300px shortest side gives
        // 270px whenever that is below the cap.
        ViewScaler.setWidthPx(pager, Math.min((int) (ViewScaler.getShortestSideCopy() * 0.90f), Dimens.dpToPx(320)));


        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Branches on the fragment behind the selected tab. Each failed check shows a
                // toast and returns before dismiss(), so the dialog stays open for the user to
                // correct the input.
                if (selectedTab == 0) {
                    String name = ((HostNewGameFragment) tabFragments[0]).playerName;
                    if (name.isEmpty()) {
                        Toast.makeText(requireContext(), GameText.getText(TextKey.enter_your_name), Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        Intent intent = new Intent(requireContext(), MultiplayerActivity.class);
                        intent.putExtra("server", true);
                        requireContext().startActivity(intent);
                    }
                } else {
                    RecentGamesFragment.GameItem item = ((RecentGamesFragment) tabFragments[1])
                            .getSelectedItem();
                    if(item == null)
                    {
                        Toast.makeText(requireContext(), GameText.getText(TextKey.no_saved_game), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    else
                    {
                        // a game is over once either side reaches 7
                        if(item.getState().getData().getScores(0) >= 7 ||
                                item.getState().getData().getScores(1) >= 7)
                        {
                            Toast.makeText(requireContext(), GameText.getText(TextKey.selected_game_is_finished), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Intent intent = new Intent(requireContext(), MultiplayerActivity.class);
                        intent.putExtra("server", true);
                        // Resuming sends the saved item's getName2() value as the code extra
                        // alongside the server flag; a new game sends the server flag only.
                        intent.putExtra("code", item.getName2());
                        requireContext().startActivity(intent);
                    }
                }
                dismiss();
            }
        });

        startButton.setText(GameText.getText(TextKey.start_host));
        startButton.setTextColor(Color.WHITE);
        ViewScaler.setTextSize(startButton, (GameText.localeMode == 0 ? 20 : 22));
        startButton.setBackground(DrawableFactory.pressableRoundedRect(
                primaryColor, primaryColorDark,
                Dimens.scaled(5), 0));
        startButton.setTypeface(GameText.localeMode == 0 ? (FontProvider.getInstance(requireContext()).getBoldTypeface()) : (FontProvider.getInstance(requireContext()).getAltBoldTypeface()));
        ViewScaler.setHorizontalMargins(startButton, 10);
        ViewScaler.setTopMargin(startButton, 5);
        ViewScaler.setRightMargin(startButton, 10);
        ViewScaler.setPaddingSides(startButton, 15);
        ViewScaler.setPaddingFloat(startButton, 0);
        // The value passed to setPaddingFloat depends on locale mode: 14 for mode 0, 10 otherwise.
        if(GameText.localeMode == 0) {
            ViewScaler.setPaddingFloat(startButton, 14);
        }
        else {
            ViewScaler.setPaddingFloat(startButton, 10);
        }

        return rootView;
    }

    /**
     * Serves the two fragments in display order: recent then new when isRtl is false, new then
     * recent when it is true.
     */
    public class HostPagerAdapter extends FragmentPagerAdapter {
        Fragment[] fragments;

        HostPagerAdapter(FragmentManager fm) {
            super(fm);
            // Copies from tabFragments into position order, so tabFragments must be filled before
            // the adapter is created, as onCreateView does.
            fragments = new Fragment[2];
            if(!isRtl) {
                fragments[0] = tabFragments[1];
                fragments[1] = tabFragments[0];
            } else {
                fragments[1] = tabFragments[1];
                fragments[0] = tabFragments[0];
            }
        }

        @Override
        public int getCount() {
            return fragments.length;
        }

        @Override
        public Fragment getItem(int index) {
            return fragments[index];
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After recreation the pager may hand back restored fragments instead of getItem's,
            // so keep tabFragments pointing at the instances actually shown.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragments[position] = fragment;
            // Maps the position back to the meaning index by the constructor's rule: the position
            // itself when isRtl, 1 - position otherwise.
            tabFragments[isRtl ? position : 1 - position] = fragment;
            return fragment;
        }
    }

    /**
     * Labels the button for a tabFragments index: 0 (new game) shows start_host, and any other
     * value shows load_game.
     */
    private void updateStartButtonText(int id) {
        if(id == 0) {
            startButton.setText(GameText.getText(TextKey.start_host));
        }
        else {
            startButton.setText(GameText.getText(TextKey.load_game));
        }
    }
}
