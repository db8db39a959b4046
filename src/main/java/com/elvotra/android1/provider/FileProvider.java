/*
 * Extends the support FileProvider's query so the returned cursor also has a "_data" column. It
 * copies every row of the parent cursor into a MatrixCursor with the widened header, reading each
 * value as a string, then closes the parent cursor and returns the copy.
 */
package com.elvotra.android1.provider;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.Arrays;

public class FileProvider extends android.support.v4.content.FileProvider
{
	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
	{
		Cursor nonMediaCursor = super.query(uri, projection, selection, selectionArgs, sortOrder);
		final String[] oldColumns = nonMediaCursor.getColumnNames();
		final String[] newColumns = addDataColumn(oldColumns);

		// Sized with the parent cursor's row count as the initial capacity.
		MatrixCursor mergedCursor = new MatrixCursor(newColumns, nonMediaCursor.getCount());

		// Rewinds to before the first row, so the loop copies every row whatever the cursor's
		// current position.
		nonMediaCursor.moveToPosition(-1);
		while (nonMediaCursor.moveToNext())
		{
			MatrixCursor.RowBuilder row = mergedCursor.newRow();
			for (int i = 0; i < oldColumns.length; i++)
			{
				// Only the parent's columns are filled. When "_data" was appended, that last cell
				// gets no value in any row.
				row.add(nonMediaCursor.getString(i));
			}
		}

		nonMediaCursor.close();
		return mergedCursor;
	}

	/** Appends a "_data" column unless the columns already contain one. */
	private String[] addDataColumn(String[] columns)
	{
		boolean pathAssigned = false;
		int size = columns.length;
		for (int i = 0; i < size; i++)
		{
			if ("_data".equals(columns[i]))
			{
				pathAssigned = true;
				break;
			}
		}

		if (!pathAssigned)
		{
			// For example, ["_display_name", "_size"] becomes ["_display_name", "_size", "_data"].
			// Columns that already contain "_data" are returned unchanged.
			String[] newColumns = Arrays.copyOf(columns, columns.length +  1);
			newColumns[columns.length] = "_data";
			columns = newColumns;
		}
		return columns;
	}
}
