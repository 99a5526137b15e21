// Stand-in for Minecraft's EntityDataSerializers (Mojang and SRG names): the serializers of the
// synched value types the mod uses.
package net.minecraft.network.syncher;

public class EntityDataSerializers {
    public static final EntityDataSerializer<Integer> INT = new EntityDataSerializer<>() {
    };
    public static final EntityDataSerializer<Float> FLOAT = new EntityDataSerializer<>() {
    };
    public static final EntityDataSerializer<Boolean> BOOLEAN = new EntityDataSerializer<>() {
    };
    public static final EntityDataSerializer<org.joml.Vector3f> VECTOR3 = new EntityDataSerializer<>() {
        @Override
        public org.joml.Vector3f copy(org.joml.Vector3f value) {
            return new org.joml.Vector3f(value);
        }
    };
    public static final EntityDataSerializer<Float> f_135029_ = FLOAT;
    public static final EntityDataSerializer<org.joml.Vector3f> f_268676_ = VECTOR3;
}
