/*
 * Launch screen that routes once: with no city saved in preferences it opens city selection,
 * otherwise the menu.
 */
package co._2cs.mycity.android.startpage;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import co._2cs.mycity.android.data.Injection;
import co._2cs.mycity.android.menupage.MenuActivity;
import co._2cs.mycity.android.selectcitypage.SelectCityActivity;
import co._2cs.mycity.android.utils.StringUtils;

public class StartActivity extends AppCompatActivity {


	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		if (StringUtils.isNullOrEmpty(Injection.provideMyCitySharedPreferences(getApplicationContext()).getCity())) {
			startActivity(new Intent(getApplicationContext(), SelectCityActivity.class));
		} else {
			startActivity(new Intent(getApplicationContext(), MenuActivity.class));
		}
		// Finishing removes this screen from the back stack, so Back from the next screen does not
		// return here.
		finish();
	}
}
