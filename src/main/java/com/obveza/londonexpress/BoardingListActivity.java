/*
 * Lists boarding points or dropping points, chosen by the int extra "from", reusing the city
 * search layout. The adapter gets both shared lists from Constants plus the mode and hands a tap
 * back through onSelect. The chosen item is stored in the CitySearchData singleton and the screen
 * closes, so the calling screen reads the choice from that singleton rather than from a result
 * intent. The up arrow closes the screen without changing the stored selection.
 */
package com.obveza.londonexpress;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveza.londonexpress.Adapter.BoardingAdapter;
import com.obveza.londonexpress.Model.CitySearchData;
import com.obveza.londonexpress.Model.Seats.Boarding;
import com.obveza.londonexpress.Model.Seats.Dropping;
import com.obveza.londonexpress.Utils.Constants;

public class BoardingListActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.cityRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.contentLL)
    RelativeLayout contentLL;
    Context context;
    int source;
    BoardingAdapter boardingAdapter;

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_search);
        context = this;

        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setTitleTextAppearance(context, R.style.VidalokaTextAppearance);

        // The default of 1 means boarding mode, and any value other than 1 is treated as dropping
        // mode, both here and in onSelect.
        source = getIntent().getIntExtra("from", 1);
        if (source == 1)
            getSupportActionBar().setTitle("Boarding Point List");
        else
            getSupportActionBar().setTitle("Dropping Point List");

        contentLL.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // Both lists are passed whatever the mode, and the adapter gets source so it can tell
        // which one to show and which argument of onSelect to fill.
        boardingAdapter = new BoardingAdapter(context, Constants.boardingList, Constants.droppingList, source,
                new BoardingAdapter.onItemSelected() {
                    @Override
                    public void onSelect(Boarding boarding, Dropping dr, int source) {
                        // This source is the callback's parameter and shadows the field of the
                        // same name; only one of boarding or dr is stored, according to it.
                        if (source == 1)
                            CitySearchData.getInstance().setBoardingItem(boarding);
                        else
                            CitySearchData.getInstance().setDroppingItem(dr);
                        // The slide transition is requested before finish(), then the activity
                        // closes and returns to whichever screen opened it.
                        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                        finish();
                    }
                });
        recyclerView.setAdapter(boardingAdapter);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
