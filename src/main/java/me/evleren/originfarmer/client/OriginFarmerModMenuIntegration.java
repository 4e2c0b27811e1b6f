/*
 * Makes the config screen reachable from Mod Menu by returning a factory that builds it with Mod
 * Menu's screen as parent.
 */
package me.evleren.originfarmer.client;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public class OriginFarmerModMenuIntegration implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> OriginFarmerConfigScreen.create(parent);
    }
}
