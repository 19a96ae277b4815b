/*
 * Search results screen. It takes the query from the "text" extra, finds rows of table text whose
 * text column contains it, and lists one result per occurrence rather than per record, each with
 * the record id, title and a short plain-text snippet. SearchTask runs the query and builds the
 * snippets off the UI thread, storing them in the activity's fields. Its onPostExecute then
 * attaches the adapter and shows the result count. Tapping a result reads the id back from its
 * textid view and opens Show with that file number and the search text.
 */
package com.jalrovel.bostanelrohban;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;

public class Index extends AppCompatActivity
{
    SimpleAdapter adapter;
    DatabaseHelper database;
    Cursor cursor;

    ArrayList<String> texts;
    ArrayList<String> ids;
    ArrayList<String> titles;

    ListView resultList;
    int matchIndex;
    String searchText;
    TextView titleView;
    ProgressDialog progressDialog;


    private String stripHtml(String html) {
        return Html.fromHtml(html).toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.index);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        final Bundle extras = this.getIntent().getExtras();
        // The starting intent must carry extras. If there are none, getExtras returns null and
        // this line throws.
        this.searchText = extras.getString("text");
        this.database = new DatabaseHelper(this);
        this.resultList = (ListView)this.findViewById(R.id.index);
        this.titleView = (TextView)this.findViewById(R.id.indextitle);
        final AdView adView = (AdView)this.findViewById(R.id.layoutads);
        adView.loadAd(new AdRequest.Builder().build());
        final String[] stringArray = this.getResources().getStringArray(R.array.index);
        this.resultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
                view.setSelected(true);
                final String text = ((TextView)view.findViewById(R.id.textid)).getText().toString();
                // The id text comes from the "id" column bound to R.id.textid, so parseInt expects
                // it to be numeric.
                final int fileId = Integer.parseInt(text);
                final Intent intent = new Intent(Index.this, Show.class);
                intent.putExtra("file", fileId);
                intent.putExtra("search", true);
                intent.putExtra("searchtext", Index.this.searchText);
                Index.this.startActivity(intent);
            }
        });
        // AsyncTask runs onPreExecute on the UI thread, then doInBackground on a worker thread,
        // then onPostExecute back on the UI thread.
        new SearchTask().execute(new String[0]);
    }

    // Searches the stored texts and builds one result row with a short snippet per match.
    class SearchTask extends AsyncTask<String, String, String>
    {
        protected String doInBackground(final String... params) {
            try {
                Index.this.ids = new ArrayList();
                Index.this.texts = new ArrayList();
                Index.this.titles = new ArrayList();
                // Quotes are doubled so the search text stays inside the SQL string literal.
                final String escapedText = String.valueOf(Index.this.searchText).replace("'", "''");
                // LIKE tests the stored text with its markup intact, while snippets search the
                // HTML-stripped text. A record whose only match lies inside markup therefore
                // yields no row. SQLite's LIKE ignores ASCII case but indexOf does not, so a match
                // differing only in case also yields no row.
                Index.this.cursor = Index.this.database.query("select id,title,text from text where text like '%" + escapedText + "%' ");
                final ArrayList<HashMap<String,String>> list = new ArrayList<HashMap<String, String>>();
                while (Index.this.cursor.moveToNext()) {
                    final String stripHtml = Index.this.stripHtml(Index.this.cursor.getString(2));
                    final int length = stripHtml.length();
                    Index.this.matchIndex = stripHtml.indexOf(Index.this.searchText);
                    // Each further search starts one character past the previous match, so
                    // overlapping occurrences each get a row. For example, "aa" in "aaa" gives two
                    // rows.
                    while (Index.this.matchIndex >= 0) {
                        int contextBefore;
                        // Ten characters of context are shown before the match only when the match
                        // starts after index 11. Otherwise the snippet starts at the match itself.
                        if (Index.this.matchIndex > 11) {
                            contextBefore = 10;
                        }
                        else {
                            contextBefore = 0;
                        }
                        String snippet;
                        // With more than 50 characters left, the snippet ends 50 past the match
                        // start. For example, a match at 20 in a 200-character text gives
                        // substring(10, 70). Otherwise it stops one short of the end: a match at
                        // 20 in 30 characters gives substring(10, 29).
                        if (length - Index.this.matchIndex > 50) {
                            snippet = stripHtml.substring(Index.this.matchIndex - contextBefore, Index.this.matchIndex + 50);
                        }
                        else {
                            snippet = stripHtml.substring(Index.this.matchIndex - contextBefore, Index.this.matchIndex + (length - Index.this.matchIndex - 1));
                        }
                        // Newlines are turned into spaces so each snippet shows on one line.
                        final String replace = snippet.replace("\n", " ");
                        final HashMap<String,String> hashMap = new HashMap<>();
                        hashMap.put("id", Index.this.cursor.getString(0));
                        hashMap.put("title", Index.this.cursor.getString(1));
                        hashMap.put("extra", replace);
                        list.add(hashMap);
                        Index.this.ids.add(Index.this.cursor.getString(0));
                        // texts receives two entries per hit, the title then the snippet, so its
                        // indices do not line up with ids.
                        Index.this.texts.add(Index.this.cursor.getString(1));
                        Index.this.texts.add(replace);
                        Index.this.matchIndex = stripHtml.indexOf(Index.this.searchText, Index.this.matchIndex + 1);
                    }
                }
                // The keys id, title and extra fill the textid, Itemname and extra views of the
                // indexlist layout.
                Index.this.adapter = new SimpleAdapter(Index.this, list, R.layout.indexlist, new String[] { "id", "title", "extra" }, new int[] { R.id.textid, R.id.Itemname, R.id.extra });
            }
            catch (Exception ex) {}
            return null;
        }

        protected void onPostExecute(final String s) {
            Index.this.resultList.setAdapter(Index.this.adapter);
            // The count is the number of adapter rows, which is one per occurrence, not per
            // record.
            Index.this.titleView.setText("عدد نتائج البحث عن : " + Index.this.searchText + " هو :" + Index.this.resultList.getCount());
            // The dialog is cleared after dismissal so that a later run's onPreExecute, which only
            // acts on null, builds a new one.
            if (Index.this.progressDialog.isShowing()) {
                Index.this.progressDialog.dismiss();
                Index.this.progressDialog = null;
            }
        }

        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before the background search starts. The dialog cannot be
            // cancelled, so it stays up until onPostExecute dismisses it.
            if (Index.this.progressDialog == null) {
                Index.this.progressDialog = new ProgressDialog(Index.this);
                Index.this.progressDialog.setMessage("جاري البحث ...");
                Index.this.progressDialog.setCancelable(false);
                Index.this.progressDialog.show();
            }
        }
    }

}
