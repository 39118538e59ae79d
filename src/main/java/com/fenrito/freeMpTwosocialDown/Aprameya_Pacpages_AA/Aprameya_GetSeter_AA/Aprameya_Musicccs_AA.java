/*
 * Lists the files in one public storage folder whose names end in a suffix, sorted by path. A
 * tapped row is opened in another app with ACTION_VIEW and a MIME type. folder, suffix and type
 * are plain fields that a subclass may change in its constructor, before onCreate reads them.
 */
package com.fenrito.freeMpTwosocialDown.Aprameya_Pacpages_AA.Aprameya_GetSeter_AA;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.fenrito.freeMpTwosocialDown.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

// lists the songs that downloadAudio saved; tapping one opens it in another app
public class Aprameya_Musicccs_AA extends Activity {
    public String folder = Environment.DIRECTORY_MUSIC, suffix = "_ltgr.mp3", type = "audio/*";
    public ArrayList<File> files = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aprameya_layout_files);
        ArrayList<String> names = new ArrayList<>();
        // listFiles gives null when the folder is missing or unreadable; the null check then
        // leaves an empty list.
        File[] all = Environment.getExternalStoragePublicDirectory(folder).listFiles();
        if (all != null) {
            // File sorts by path, so within one folder rows are alphabetical: "Ocean
            // Lights_ltgr.mp3" comes before "Velvet Rain_ltgr.mp3".
            Arrays.sort(all);
            for (File file : all) {
                if (file.getName().endsWith(suffix)) {
                    // files and names are filled in the same order, so a list position indexes
                    // both.
                    files.add(file);
                    names.add(file.getName());
                }
            }
        }
        ListView list = (ListView) findViewById(R.id.fileList);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Uses the file path as the address.
                intent.setDataAndType(Uri.fromFile(files.get(position)), type);
                startActivity(intent);
            }
        });
    }
}
