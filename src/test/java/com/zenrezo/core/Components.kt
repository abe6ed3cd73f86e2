package com.zenrezo.core

import android.content.Context
import unnamed.AppComponent
import unnamed.AppConfigModule
import unnamed.AppContextHolder
import unnamed.BuildingModule
import unnamed.CampaignModule
import unnamed.CartModule
import unnamed.CatalogModule
import unnamed.CommerceModule
import unnamed.DatabaseModule
import unnamed.FeedbackModule
import unnamed.FileModule
import unnamed.ProposalModule
import unnamed.ResourcesModule
import unnamed.RouteModule
import unnamed.SessionModule
import unnamed.UserModule
import unnamed.UserStoreModule
import unnamed.WeatherModule

/** The app's root component over a context, with its modules. */
fun appComponent(context: Context) = AppComponent(
    AppContextHolder(context), AppConfigModule(), BuildingModule(), CampaignModule(), CatalogModule(), ProposalModule(),
    CommerceModule(), FeedbackModule(), SessionModule(), FileModule(), ProposalModule(), UserModule(),
    UserStoreModule(), CartModule(), WeatherModule(), ResourcesModule(), RouteModule(), DatabaseModule()
)
