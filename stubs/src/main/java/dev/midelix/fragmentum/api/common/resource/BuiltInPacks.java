// Stand-in for the fragmentum library's BuiltInPacks: adds a data pack that ships inside a mod
// to the packs the server loads, written from its caller (createServerData and its builder).
package dev.midelix.fragmentum.api.common.resource;

import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.repository.PackRepository;
import net.minecraft.server.packs.repository.PackSource;

public final class BuiltInPacks {
    public static final BuiltInPacks INSTANCE = new BuiltInPacks();

    private BuiltInPacks() {
    }

    public Builder createServerData() {
        return new Builder();
    }

    public static final class Builder {
        private Component displayName;
        private Class<?> owner;
        private String modId;
        private String directory;
        private PackSource source;

        public Builder displayName(Component displayName) {
            this.displayName = displayName;
            return this;
        }

        public Builder resourcesFrom(Class<?> owner, String modId) {
            this.owner = owner;
            this.modId = modId;
            return this;
        }

        public Builder directory(String directory) {
            this.directory = directory;
            return this;
        }

        public Builder packSource(PackSource source) {
            this.source = source;
            return this;
        }

        public void build() {
            PackRepository.addBuiltInPack(modId + "/" + directory, displayName, owner.getClassLoader(), directory, source);
        }
    }
}
