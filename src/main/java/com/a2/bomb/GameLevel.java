package com.a2.bomb;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public class GameLevel {
	/*-------------------------------
	 * level(map lines) binary format:
	-------------------------------*/
	public static final int TYPE_SIZE = 21<<2;
	public static final class LevelObject {
        int counts; // Type counts
        int type;   // Type constant
    }
	boolean b_the_end       ;  // This is last level
	boolean b_bonus_level   ;  // This bonus level
	int fg_bonus_level   ;  // Frags to complete level
	int bonus_in_level   ;  // Bonus in this level
	int level            ;  // Level number
	LevelObject[] objs = new LevelObject[8];  // Types on map

	public GameLevel(){
		for (int i = 0; i < objs.length; i++) {
			objs[i] = new LevelObject();
		}
	}

	// Reads a little-endian 32-bit integer
	public static int readInt(InputStream stream) throws IOException {
		int ch1 = stream.read();
		int ch2 = stream.read();
		int ch3 = stream.read();
		int ch4 = stream.read();
		if ((ch1 | ch2 | ch3 | ch4) < 0) {
			throw new EOFException();
		}
		// Bytes 01 02 00 00 give 0x0201 = 513; a -1 from any read means end of stream.
		return ((ch2 << 8) + ch1) + ((ch3 << 16) + (ch4 << 24));
	}

    private static boolean readBoolean(InputStream stream) throws IOException {
        // Any positive value is true; zero and negatives are false.
        return readInt(stream) > 0;
    }

	/**
	 * Fields must be read in file order; DataInputStream's own readInt is big-endian, hence the
	 * local reader.
	 */
	public void readFromStream(DataInputStream stream) throws IOException {
		b_the_end       = readBoolean(stream);
		b_bonus_level   = readBoolean(stream);
		fg_bonus_level  = readInt(stream);
		bonus_in_level  = readInt    (stream);
		level           = readInt    (stream);

		// Always reads exactly eight pairs, one per objs entry.
		for(LevelObject obj :objs) {
            obj.counts = readInt(stream);
            obj.type = readInt(stream);
		}
	}
}
