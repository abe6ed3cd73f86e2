package me.melnedor.base.ui.screens.main;

import androidx.appcompat.app.AppCompatActivity;

/** The app's one activity: every screen is a fragment inside it. */
public class MainActivity extends AppCompatActivity {
}
