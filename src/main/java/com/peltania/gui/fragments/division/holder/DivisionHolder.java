/*
 * Binds one competitor row: rank, avatar, name, premium mark, cumulative score and up to three
 * recent evolution dots. When the list belongs to the pool's own division, matched by level, the
 * top three and bottom three rows get a highlight background and a green or red side line, and up
 * or down arrows show rank movement. The saved user's row, matched by nickname, gets an extra
 * tint. A tap passes the competitor to the adapter's onSelectItem.
 */
package com.peltania.gui.fragments.division.holder;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peltania.config.EvolutionType;
import com.peltania.data.DataManager;
import com.peltania.databinding.DivisionItemBinding;
import com.peltania.gui.base.holder.BaseHolder;
import com.peltania.gui.fragments.division.adapter.DivisionAdapter;
import com.peltania.logic.models.Competitor;
import com.peltania.logic.models.Division;
import com.peltania.logic.models.FootbarUser;
import com.peltania.logic.models.Pool;
import com.peltania.utils.BooleanUtils;
import com.peltania.utils.image.AppImage;

import java.util.ArrayList;
import java.util.List;

public class DivisionHolder extends BaseHolder<DivisionAdapter, DivisionItemBinding> {

    /**
     * Top-three and bottom-three rows share one highlight color; all other rows use a second
     * color.
     */
    private final int first3BackgroundColor = Color.parseColor("#212633");
    private final int last3BackgroundColor = Color.parseColor("#212633");
    private final int othersBackgroundColor = Color.parseColor("#131621");

    public DivisionHolder(@NonNull DivisionAdapter adapter,
                          @NonNull DivisionItemBinding binding) {
        super(adapter, binding);
    }

    @SuppressLint("SetTextI18n")
    public void onBind(Competitor competitor,
                       int position) {
        int size = getAdapter().getItems().size();
        // position is the competitor index, already shifted past the header by the adapter.
        boolean isTop3 = position == 0 || position == 1 || position == 2;
        // In short lists a row can fall in both groups. With 4 competitors, position 1 also equals
        // size - 3, and in that case the top-three background and the green line win.
        boolean isBottom3 = position == size - 1 || position == size - 2 || position == size - 3;

        // Outside the pool's own division, no zone highlights, side lines or arrows are shown.
        boolean isUserDivision = isUserDivision(getAdapter().getPool(), getAdapter().getDivision());

        if (isTop3 && isUserDivision) {
            getBinding().itemPrimaryParent.setBackgroundColor(first3BackgroundColor);
        } else if (isBottom3 && isUserDivision) {
            getBinding().itemPrimaryParent.setBackgroundColor(last3BackgroundColor);
        } else {
            getBinding().itemPrimaryParent.setBackgroundColor(othersBackgroundColor);
        }

        FootbarUser savedUser = DataManager.getInstance().getUser();
        // Each bind sets the tint in both cases, so a recycled view does not keep another row's
        // highlight.
        if (savedUser != null && savedUser.getNickname() != null && competitor.getProfile() != null && competitor.getProfile().getNickname() != null && competitor.getProfile().getNickname().equals(savedUser.getNickname())) {
            getBinding().itemSecondaryParent.setBackgroundColor(Color.parseColor("#0D76DB82"));
        } else {
            getBinding().itemSecondaryParent.setBackgroundColor(Color.TRANSPARENT);
        }

        getBinding().itemLineIndicator.setVisibility((isTop3 || isBottom3) && isUserDivision ? View.VISIBLE : View.GONE);
        // The color is set on every row, but the line only shows for zone rows: green for the top
        // three, red for the rest.
        getBinding().itemLineIndicator.setBackgroundColor((position == 0 || position == 1 || position == 2) ? EvolutionType.GREEN.getColor() : EvolutionType.RED.getColor());

        // INVISIBLE, unlike GONE, keeps the arrow's space in the layout.
        getBinding().itemArrowUpIndicator.setVisibility(isUserDivision && competitor.getDivisionRankEvolution() == 1 ? View.VISIBLE : View.INVISIBLE);
        getBinding().itemArrowDownIndicator.setVisibility(isUserDivision && competitor.getDivisionRankEvolution() == -1 ? View.VISIBLE : View.INVISIBLE);

        // The displayed rank is one-based, so index 0 shows as 1.
        getBinding().itemPosition.setText((position + 1) + "");
        // A competitor without a profile passes a null picture to the image loader.
        AppImage.INSTANCE.user((competitor.getProfile() != null  ? competitor.getProfile().getProfilePic() : null), getBinding().itemImage, true);

        getBinding().itemName.setText(competitor.getProfile() != null  ? competitor.getProfile().getNickname() : "");
        getBinding().premiumIcon.setVisibility(competitor.getProfile() != null && BooleanUtils.read(competitor.getProfile().isPremium()) ? View.VISIBLE : View.GONE);
        getBinding().itemPoints.setText(String.valueOf(competitor.getCumulatedScore()));

        // A null evolution list is treated as empty.
        List<Integer> divisionEvolutions = new ArrayList<>();
        if (competitor.getDivisionEvolutions() != null) {
            divisionEvolutions = competitor.getDivisionEvolutions();
        }

        getBinding().itemCircle1.setVisibility(View.VISIBLE);
        getBinding().itemCircle2.setVisibility(View.VISIBLE);
        getBinding().itemCircle3.setVisibility(View.VISIBLE);

        // Dots fill from the left with the given evolutions and the rest stay gray. A list of any
        // other length, whether empty or longer than three, leaves all three gray.
        if (divisionEvolutions.size() == 3) {
            getBinding().itemCircle1.setCardBackgroundColor(EvolutionType.Companion.getEvolutionColor(divisionEvolutions.get(0)));
            getBinding().itemCircle2.setCardBackgroundColor(EvolutionType.Companion.getEvolutionColor(divisionEvolutions.get(1)));
            getBinding().itemCircle3.setCardBackgroundColor(EvolutionType.Companion.getEvolutionColor(divisionEvolutions.get(2)));
        } else if (divisionEvolutions.size() == 2) {
            getBinding().itemCircle1.setCardBackgroundColor(EvolutionType.Companion.getEvolutionColor(divisionEvolutions.get(0)));
            getBinding().itemCircle2.setCardBackgroundColor(EvolutionType.Companion.getEvolutionColor(divisionEvolutions.get(1)));
            getBinding().itemCircle3.setCardBackgroundColor(EvolutionType.GRAY.getColor());
        } else if (divisionEvolutions.size() == 1) {
            getBinding().itemCircle1.setCardBackgroundColor(EvolutionType.Companion.getEvolutionColor(divisionEvolutions.get(0)));
            getBinding().itemCircle2.setCardBackgroundColor(EvolutionType.GRAY.getColor());
            getBinding().itemCircle3.setCardBackgroundColor(EvolutionType.GRAY.getColor());
        } else {
            getBinding().itemCircle1.setCardBackgroundColor(EvolutionType.GRAY.getColor());
            getBinding().itemCircle2.setCardBackgroundColor(EvolutionType.GRAY.getColor());
            getBinding().itemCircle3.setCardBackgroundColor(EvolutionType.GRAY.getColor());
        }


        // Set on every bind so that a recycled view reports the competitor it currently shows.
        itemView.setOnClickListener(view -> getAdapter().onSelectItem(competitor));
    }


    /**
     * Uses the same level match as the header; a null pool, pool division or division gives false.
     */
    private boolean isUserDivision(@Nullable Pool pool,
                                   Division division) {
        return pool != null && pool.getDivision() != null && division != null && pool.getDivision().getLevel() == division.getLevel();
    }

}
