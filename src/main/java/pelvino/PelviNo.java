/*
 * Mod entry point: the constructor loads the common config first, then adds the client event
 * listeners only on the physical client, so a dedicated server runs without them.
 */
package pelvino;

import com.mojang.logging.LogUtils;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.slf4j.Logger;

import pelvino.config.Config;

@Mod(PelviNo.MOD_ID)
public class PelviNo
{
    public static final String MOD_ID = "pelvino";
    public static final Logger LOGGER = LogUtils.getLogger();

    public PelviNo()
    {
        Config.init();
        if (FMLEnvironment.dist == Dist.CLIENT)
        {
            ClientEventHandler.init();
        }
    }
}
