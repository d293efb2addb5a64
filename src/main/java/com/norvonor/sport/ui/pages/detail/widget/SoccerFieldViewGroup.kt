/*
 * Lays out one team's lineup as player badges on a pitch. fillPlayers, also reached through the
 * data-binding adapters, adds one SoccerPlayerView per player with a shirt number, sorted by
 * position, and turns the formation text into row counts. onLayout then places the children by
 * index into four bands: a one-player goalkeeper row, then defenders, midfielders and forwards.
 * The sorted order must match the slot order that reverseOrder picks. teamTag is read only while
 * fillPlayers runs, so it must be set before the data.
 */
package com.norvonor.sport.ui.pages.detail.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.norvonor.sport.R
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.LineupAnalysis

class SoccerFieldViewGroup @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * These hold player counts per row, not numbers of lines.
     */
    private var forwardLines: Int = 0
    private var defenderLines: Int = 0
    private var midfielderLines: Int = 0
    private var reverseOrder = false
    /**
     * "away" sorts the players in descending order and leaves reverseOrder unchanged; any other
     * value sorts ascending and sets reverseOrder to true.
     */
    private var teamTag:String="home"

    companion object {
        @BindingAdapter("data")
        @JvmStatic
        fun bindTeamData(root: SoccerFieldViewGroup, data: LineupAnalysis.Team?) {
            // Null data leaves the current players in place.
            data?.let {
                root.fillPlayers(it)
            }
        }
        @BindingAdapter("whichTeam")
        @JvmStatic
        fun bindWhichTeam(root: SoccerFieldViewGroup, teamTag: String?) {
            teamTag?.let {
                root.setTeam(it)
            }
        }
    }

    /**
     * Players are spread evenly with equal gaps at both edges: 3 players across 400 px give a
     * spacing of 100, so x = 100, 200, 300. A count of 0 gives no positions.
     */
    private fun layoutRow(playerCount: Int, width: Int, yPosition: Int): List<Pair<Int, Int>> {
        val positions = mutableListOf<Pair<Int, Int>>()
        if (playerCount == 0) return positions

        val spacing = width / (playerCount + 1)
        for (i in 1..playerCount) {
            positions.add(i * spacing to yPosition)
        }

        return positions
    }

    private fun computePositions(width: Int, height: Int): List<Pair<Int, Int>> {
        val positions = mutableListOf<Pair<Int, Int>>()
        // The height is split into four bands, and each row sits in the middle of its band: for
        // 800 px the rows are at y = 100, 300, 500 and 700.
        val rowSpacing = height / 4
        val yOffset = rowSpacing / 2

        // Both branches place the goalkeeper at the top and the forwards at the bottom. Only the
        // order of the slots differs: true lists the goalkeeper first, false lists the forwards
        // first.
        val rows = when (reverseOrder) {
            true -> listOf(
                1 to yOffset,
                defenderLines to rowSpacing + yOffset,
                midfielderLines to rowSpacing * 2 + yOffset,
                forwardLines to rowSpacing * 3 + yOffset
            )

            false -> listOf(
                // 前鋒
                forwardLines to rowSpacing * 3 + yOffset,
                midfielderLines to rowSpacing * 2 + yOffset,
                defenderLines to rowSpacing + yOffset,
                1 to yOffset
            )
        }

        // The rows are joined in order, so slot i goes to child i.
        rows.forEach { (count, yPos) ->
            positions.addAll(layoutRow(count, width, yPos))
        }

        return positions
    }


    /**
     * 數據填充
     */
    fun fillPlayers(data: LineupAnalysis.Team) {
        // Each fill replaces the players of the one before.
        removeAllViews()
        // A blank formation leaves the view empty, because the old players were already removed.
        if (data.preferredFormation.isBlank())return

        // A position outside this map sorts as null, and nullsFirst puts those players first.
        val positionOrder = mapOf("G" to 1, "D" to 2, "M" to 3, "F" to 4)

        val preferredLineup = data.preferredLineup

        // Players with an empty shirt number get no badge.
        val fieldPlayers = preferredLineup.filter {
            it.shirtNumber.length > 0
        }

        // Home players come out as G, D, M, F to match the reversed slots; away players come out
        // as F, M, D, G to match the default slots.
        val sortedFieldPlayers = when (teamTag) {
            "away" -> fieldPlayers.sortedWith(compareByDescending(nullsFirst()) { player ->
                positionOrder[player.position]
            })

            else -> fieldPlayers.sortedWith(compareBy(nullsFirst()) { player ->
                positionOrder[player.position]
            })
        }

        sortedFieldPlayers.forEach { player ->
            addView(SoccerPlayerView(context).apply {
                // The !! throws if the drawable cannot be loaded.
                setBackgroundImage(ContextCompat.getDrawable(context, R.drawable.soccer_player_background)!!)
                setPlayerNumber(player.shirtNumber)
                setPlayerName(player.name)
            })
        }

        // For example, "4-4-2" gives 4 defenders, 4 midfielders and 2 forwards. The first part is
        // the defenders, the last the forwards, and every part between them joins the midfield row,
        // so "4-2-3-1" gives 4, 5 and 1. A non-numeric part throws.
        val formationList = data.preferredFormation.split("-")
        // With fewer than three parts, the row counts and the reverse flag from the previous fill
        // stay as they were.
        if (formationList.size >= 3) {
            if (teamTag != "away") {
                setReverseOrder( true)
            }
            setFormation(
                formationList.first().toInt(),
                formationList.drop(1).dropLast(1).sumOf { it.toInt() },
                formationList.last().toInt()
            )
        }
    }

    /**
     * The goalkeeper row is always 1 and is not set here.
     */
    fun setFormation(
        defenderCount: Int,
        midfielderCount: Int,
        forwardCount: Int,
    ) {
        this.forwardLines = forwardCount
        this.defenderLines = defenderCount
        this.midfielderLines = midfielderCount
        // requestLayout leads to onLayout running again with the new counts.
        requestLayout()
    }

    override fun onLayout(
        changed: Boolean, l: Int, t: Int, r: Int, b: Int
    ) {
        val width = r - l
        val height = b - t
        // A child without a slot is not laid out, and a slot without a child is skipped because
        // getChildAt returns null.
        computePositions(width, height).forEachIndexed { index, pos ->
            val child = getChildAt(index) ?: return@forEachIndexed
            // Each child is centred on its slot point, so it uses its measured size from
            // onMeasure.
            val left = pos.first - child.measuredWidth / 2
            val top = pos.second - child.measuredHeight / 2
            child.layout(
                left, top, left + child.measuredWidth, top + child.measuredHeight
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super sets this view's own size; the loop then measures each child so that measuredWidth
        // and measuredHeight are ready for onLayout.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val childCount = childCount
        for (i in 0 until childCount) {
            measureChild(getChildAt(i), widthMeasureSpec, heightMeasureSpec)
        }
    }

    fun setReverseOrder(reverse: Boolean) {
        this.reverseOrder = reverse
        requestLayout() // 觸發重新佈局
    }

    fun setTeam(teamTag: String) {
        // Nothing is laid out again here; the tag only affects the next fillPlayers.
        this.teamTag = teamTag
    }
}
