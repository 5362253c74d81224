/*
 * Immutable title and artist pair. The constructor checks neither value for null.
 */
package app.music.core.common.models;

/**
 * A song of the music library, as a row of the media store shows it.
 */
public class Song {

  public final String title;

  public final String artist;

  public Song(final String title, final String artist) {

    this.title = title;
    this.artist = artist;
  }
}
