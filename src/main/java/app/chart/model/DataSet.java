package app.chart.model;

import java.util.ArrayList;
import java.util.List;

import android.graphics.Typeface;
import datasets.EntrySet;
import formatter.LabelFormatter;

/**
 * This contains all the variables for a DataSet.
 */
public abstract class DataSet implements EntrySet {

	public float circleRadius;

	/**
	 * All Entry objects of this DataSet
	 */
	public List entries;

	/**
	 * the label string that describes the DataSet
	 */
	public String label;

	/**
	 * Transient, so Java serialization leaves the formatter out.
	 */
	public transient LabelFormatter valueFormatter;

	public boolean drawCircles;
	public boolean drawValues;

	/**
	 * if true, value highlightning is enabled
	 */
	public boolean highlightEnabled;

	/**
	 * custom text size for the values of this DataSet
	 */
	public float valueTextSize;

	public Typeface typeface;

	public ArrayList xValues;
	public ArrayList yValues;

	public int color;

	/**
	 * the width of the drawn data lines in dp
	 */
	public float lineWidth;

	/**
	 * the maximum value this DataSet holds
	 */
	public float maxY;

	/**
	 * the minimum value this DataSet holds
	 */
	public float minY;

	/**
	 * the maximum x value this DataSet holds
	 */
	public float maxX;

	/**
	 * the minimum x value this DataSet holds
	 */
	public float minX;

	/**
	 * indicates from which axis the DataSet dependens
	 */
	public int axisDependency;

	/**
	 * if false, the DataSet will not be drawn
	 */
	public boolean visible;

	/**
	 * Output is a header line, then every entry separated by spaces.
	 */
	@Override
	public final String toString() {

		StringBuffer buf = new StringBuffer();

		// A null label prints as empty text; entries itself must be non-null.
		buf.append("DataSet, label: " + (label == null ? "" : label) + ", entries: " + entries.size() + "\n");

		for (int i = 0; i < entries.size(); i++) {
			// Every element must be a PlotEntry, or the cast throws ClassCastException.
			buf.append(((PlotEntry) entries.get(i)).toString() + " ");
		}

		return buf.toString();
	}


}
