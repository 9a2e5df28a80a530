package com.fenrelor.syb.client.comm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.fenrelor.syb.app.BaseActivity;

import unnamed.BackPressable;
import unnamed.Logger2;
import unnamed.StringUtils2;

/**
 * Hosts the fragment whose class name is passed in the intent extras.
 */
public class NormalActivity extends BaseActivity {

    /**
     * Must have a public empty constructor, else would trigger {@link IllegalAccessException}.
     * @param context A {@link Context}.
     * @param fragmentClazz The fragment {@link Class}
     */
    public static Intent newIntent(Context context, Class<? extends Fragment> fragmentClazz){
        // The class is stored by name and resolved with Class.forName in onFragmentCreate.
        Intent intent = new Intent(context, NormalActivity.class);
        intent.putExtra("extra_fragment_class", fragmentClazz.getName());
        return intent;
    }

    @Override
    public boolean getDefaultFitsSystemWindows() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    public Fragment onFragmentCreate() {

        Intent intent = getIntent();
        String fClassName = intent.getStringExtra("extra_fragment_class");

        // A missing or empty class name hosts no fragment, and the activity is not finished.
        if (!StringUtils2.isEmpty(fClassName)) {

            Class fClass;
            try{
                // A name that cannot be resolved is logged and closes the activity.
                fClass = Class.forName(fClassName);
            }
            catch (Exception e){
                Logger2.error(logTag, String.format("fragment for name error (%s)", fClassName));
                e.printStackTrace();
                finish();
                return null;
            }
            // Null here if instantiation throws; unlike a lookup failure, this does not finish the
            // activity.
            Fragment f = newFragment(fClass, intent);
            return f;
        }
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent requestData) {
        super.onActivityResult(requestCode, resultCode, requestData);

        Fragment f = getSupportFragmentManager().findFragmentById(getFragmentContainerId());
        if(f!=null){
            // Forwards the result explicitly to the hosted fragment in the container.
            f.onActivityResult(requestCode, resultCode, requestData);
        }
    }

    /**
     * Instantiate a specific {@link Fragment} based on its {@link Class}.
     * @param c The {@link Class} of the {@link Fragment}.
     * @param intent The {@link Intent} passed in.
     * @param <T> The concrete type.
     * @return A new instance of {@link Fragment}.
     */
    private <T extends Fragment> T newFragment(Class<T> c, Intent intent) {
        try{
            T fragment = c.newInstance();
            // All intent extras, including extra_fragment_class, become the fragment's arguments.
            fragment.setArguments(intent.getExtras());
            return fragment;
        }
        catch (Exception ex){
            ex.printStackTrace();
            return null;
        }
    }

    @Override
    public void onBackPressed() {
        Fragment f = getSupportFragmentManager().findFragmentById(getFragmentContainerId());
        if(f!=null){
            // A BackPressable fragment that returns true consumes the press; otherwise default
            // back handling runs.
            if(f instanceof BackPressable){
                if(((BackPressable) f).onBackPressed(this)){
                    return;
                }
            }
        }

        super.onBackPressed();
    }
}
