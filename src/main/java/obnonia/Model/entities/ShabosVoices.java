package obnonia.Model.entities;

import com.j256.ormlite.table.DatabaseTable;

/**
 * A Shabbos voice: the same fields as a voice, in a table of its own.
 */
@DatabaseTable
public class ShabosVoices extends Voices {
}
