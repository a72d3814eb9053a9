// Stand-in for the game's start. Arguments: Z DAYTIME [DIMENSION] [shaders].
package net.minecraft.client.main;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;

import net.irisshaders.iris.Iris;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ModList;

import org.joml.Matrix4f;

import pelvino.PelviNo;
import pelvino.mixin.client.LevelRendererMixin;

public class Main
{
    /**
     * Unlike the game's Main, which parses launch options and starts the client, this joins a
     * level from the arguments, posts one END client tick and prints each hook's vertex count and
     * brightest alpha. With shaders given last, it also marks oculus loaded and turns Iris shaders
     * on.
     */
    public static void main(String[] args) throws Exception
    {
        new PelviNo();
        boolean shaders = args[args.length - 1].equals("shaders");
        join(Double.parseDouble(args[0]), Long.parseLong(args[1]), args.length > (shaders ? 3 : 2) ? args[2] : "minecraft:overworld");
        if (shaders)
        {
            ModList.get().loaded.add("oculus");
            Iris.shadersEnabled = true;
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        frame().forEach((hook, vertices) -> System.out.printf("%s: %d vertices, brightest alpha %.3f%n", hook, vertices.size(), vertices.stream().mapToDouble(vertex -> vertex[3]).max().orElse(0)));
    }

    // Joins a remote server's world.
    public static ClientLevel join(double z, long dayTime, String dimension)
    {
        Minecraft.m_91087_().f_91074_ = new LocalPlayer(z);
        ClientLevel level = Minecraft.m_91087_().f_91073_ = new ClientLevel();
        level.dimension = new ResourceKey<>(new ResourceLocation(dimension));
        level.dayTime = dayTime;
        return level;
    }

    // Calls the sky and level hooks as LevelRenderer would; returns what each drew, sky first.
    public static Map<String, List<float[]>> frame() throws Exception
    {
        LevelRendererMixin renderer = new LevelRendererMixin() {};
        for (Field field : LevelRendererMixin.class.getDeclaredFields())
        {
            field.setAccessible(true);
            field.set(renderer, field.getType() == Minecraft.class ? Minecraft.m_91087_() : field.getType() == ClientLevel.class ? Minecraft.m_91087_().f_91073_ : field.get(renderer));
        }
        Map<String, List<float[]>> drawn = new TreeMap<>(Comparator.reverseOrder());
        for (Method hook : LevelRendererMixin.class.getDeclaredMethods())
        {
            hook.setAccessible(true);
            Tesselator.m_85913_().m_85915_().vertices.clear();
            hook.invoke(renderer, hook.getParameterCount() == 7 ? new Object[] {new PoseStack(), new Matrix4f(), 0f, null, false, null, null} : new Object[] {new PoseStack(), 0f, 0L, false, null, null, null, new Matrix4f(), null});
            drawn.put(hook.getName().substring(7), new ArrayList<>(Tesselator.m_85913_().m_85915_().vertices));
        }
        return drawn;
    }
}
