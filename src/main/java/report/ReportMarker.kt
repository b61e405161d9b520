/*
 * Fills the marker layout with the highlighted entry's day and calories, formatting the day with
 * the x formatter given at construction.
 */
package report

import android.content.Context
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.talnotec.taekwondo.R

/** The marker of the calorie chart: the selected bar's day and calories. */
class ReportMarker(context: Context, private val xFormatter: ValueFormatter) :
    MarkerView(context, R.layout.marker_report) {

    private val content: TextView = findViewById<TextView>(R.id.tvContent)!!

    override fun refreshContent(e: Entry, highlight: Highlight) {
        // Calories are cut to a whole number by toInt, e.g. 512.8 shows as 512; the text is set
        // before super measures and lays out the marker.
        content.text = context.getString(R.string.marker_calories, xFormatter.getFormattedValue(e.x), e.y.toInt())
        super.refreshContent(e, highlight)
    }
}
