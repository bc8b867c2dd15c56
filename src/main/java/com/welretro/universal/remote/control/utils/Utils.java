/*
 * Three static helpers. lst lists a folder's remote names, getJSONObjectFromFile reads one remote,
 * and convertProntoHexStringToIntString turns a Pronto code into the comma string the senders use.
 * All asset access goes through MainUn.getContext().
 */
package com.welretro.universal.remote.control.utils;

import com.welretro.universal.remote.control.MainUn;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Reads the remotes kept in the app's assets, one "<name>.json" file each under a folder per
 * kind, through the running home screen (MainUn.getContext()).
 */
public class Utils {

    /** The names of the remotes in that assets folder, as the pickers show and store them. */
    public static ArrayList<String> lst(String folder) {
        ArrayList<String> names = new ArrayList<String>();
        try {
            for (String file : MainUn.getContext().getAssets().list(folder)) {
                // Entries that are not JSON are skipped and the suffix is cut, so "AC M1.json" is
                // listed as "AC M1"; on an IO error the list is returned as filled so far,
                // possibly empty.
                if (file.endsWith(".json")) {
                    names.add(file.substring(0, file.length() - ".json".length()));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return names;
    }

    /** The remote's file, parsed; folder ends with "/". */
    public static JSONObject getJSONObjectFromFile(String name, String folder) throws IOException, JSONException {
        InputStream in = MainUn.getContext().getAssets().open(folder + name + ".json");
        try {
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                text.write(buffer, 0, n);
            }
            // The whole file is buffered and then decoded as UTF-8 in one step, so a multibyte
            // character split across reads stays intact.
            return new JSONObject(text.toString("UTF-8"));
        } finally {
            in.close();
        }
    }

    /**
     * Pronto hex ("0000 FFFF N1 N2 then N1 + N2 burst pairs") to "frequency,duration,...": the
     * frequency in Hz from the carrier word, the durations still in carrier cycles.
     */
    public static String convertProntoHexStringToIntString(String code) {
        String[] words = code.trim().split("\\s+");
        // A carrier word of 006D (109) gives 1000000 / (109 * 0.241246) = 38028 after truncation.
        int frequency = (int) (1000000 / (Integer.parseInt(words[1], 16) * 0.241246));
        // Words 2 and 3 count burst pairs, so with 0 and 34 the durations run from word 4 to word
        // 71; a shorter code throws ArrayIndexOutOfBoundsException.
        int end = 4 + 2 * (Integer.parseInt(words[2], 16) + Integer.parseInt(words[3], 16));
        StringBuilder out = new StringBuilder().append(frequency);
        for (int i = 4; i < end; i++) {
            out.append(',').append(Integer.parseInt(words[i], 16));
        }
        return out.toString();
    }
}
