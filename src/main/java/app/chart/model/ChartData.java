package app.chart.model;

import java.util.ArrayList;

import datasets.EntrySet;

public abstract class ChartData {

	/**
	 * array that holds all DataSets the ChartData object represents
	 */
	public ArrayList dataSets;

	/**
	 * maximum y-value in the whole chart (one value of the whole DataSet)
	 */
	public float yMax;

	/**
	 * the minimum y-value in the whole chart
	 */
	public float yMin;


	/**
	 * the minimum x-value in the whole chart
	 */
	public float xMin;

	/**
	 * maximum x-value in the whole chart
	 */
	public float xMax;

	/**
	 * y-maximum value of the left axis
	 */
	public float leftAxisMax;

	/**
	 * y-minimum value of the left axis
	 */
	public float leftAxisMin;

	/**
	 * y-maximum value of the right axis
	 */
	public float rightAxisMax;

	/**
	 * y-minimum value of the right axis
	 */
	public float rightAxisMin;


	/**
	 * Returns the DataSet object with the given index, or null if the index is out of range.
	 */
	public final EntrySet getDataSetByIndex(int index) {

		// A null list, a negative index and an index past the end all return null instead of
		// throwing.
		if (dataSets == null || index < 0 || index >= dataSets.size())
			return null;

		// Assumes every element of dataSets is an EntrySet.
		return (EntrySet) dataSets.get(index);
	}


	/**
	 * returns the total number of entries the DataSets this ChartData represents have (the sum of the lengths of all DataSets)
	 */
	public final int getEntryCount() {

		// Unlike the other getters, this requires dataSets to be non-null, and each set must be a
		// DataSet. Sets of 3 and 5 entries give 8.
		int count = 0;

		for (EntrySet set : (ArrayList<EntrySet>) dataSets)
			count += ((DataSet) set).entries.size();

		return count;
	}

	/**
	 * returns the DataSet object with the maximum number of entries or null if there are no DataSets
	 */
	public final EntrySet getDataSetWithMostEntries() {

		if (dataSets == null || dataSets.isEmpty())
			return null;

		EntrySet most = (EntrySet) dataSets.get(0);

		for (EntrySet set : (ArrayList<EntrySet>) dataSets) {

			// Strict comparison, so on a tie the earlier set is kept.
			if (((DataSet) set).entries.size() > ((DataSet) most).entries.size())
				most = set;
		}

		return most;
	}

}
