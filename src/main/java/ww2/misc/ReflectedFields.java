/*
 * Reflection helpers: the two field wrappers give ReflectionHelper both candidate field names, and
 * forceSetSize resizes an entity through a sizing method looked up once, cached in setSizeMethod
 * and invoked with access forced.
 */
package ww2.misc;

import cpw.mods.fml.relauncher.ReflectionHelper;

import java.lang.reflect.Method;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.launchwrapper.Launch;

public class ReflectedFields
{
	/**
     * Reads a private field by its deobfuscated or obfuscated name
     */
    public static Object doJavaReflectionForGettingField(Class TargetClass, Object TargetClassInstance, String unobfuscatedField, String obfuscatedField){
        return ReflectionHelper.getPrivateValue(TargetClass, TargetClassInstance, new String[] {unobfuscatedField, obfuscatedField});
    }
    
    /**
     * Sets a private field by its deobfuscated or obfuscated name
     */
    public static void doJavaReflectionForSettingField(Class TargetClass, Object TargetClassInstance, String unobfuscatedField, String obfuscatedField, Object setValue){
        ReflectionHelper.setPrivateValue(TargetClass, TargetClassInstance, setValue, new String[] {unobfuscatedField, obfuscatedField});
    }
    
    /**
     * Read once at class load from the launch blackboard; it picks which method name forceSetSize
     * looks up.
     */
    public static boolean isObfuscated = !(Boolean) Launch.blackboard.get("fml.deobfuscatedEnvironment");
    public static Method setSizeMethod;

    /**
     * Calls the protected setSize method, falling back to setting width and height directly
     */
    public static void forceSetSize(Entity ent, float width, float height) {
        // When the lookup fails with NoSuchMethodException the entity's two fields are set
        // directly and setSizeMethod stays null, so the lookup is tried again on the next call.
        if(setSizeMethod == null){
            try
            {
                Method method = EntityLivingBase.class.getDeclaredMethod(isObfuscated ? "func_70105_a" : "setSize", float.class, float.class);
                setSizeMethod = method;
            }catch (NoSuchMethodException noSuchMethod){
                      ent.field_70130_N = width;
                      ent.field_70131_O = height;
            }catch (Exception ex){
                    ex.printStackTrace();
            }
        }

        if(setSizeMethod != null){
            try
            {
                  setSizeMethod.setAccessible(true);
                  // invoke needs ent to be an EntityLivingBase; any other entity, or a failing
                  // call, only prints a stack trace and leaves the size unchanged.
                  setSizeMethod.invoke(ent, width, height);
            }catch (Exception ex){
                      ex.printStackTrace();
          }
        }
    }
    
}
