package dev.midelix.aquamirae.api.common.entity;

import java.util.List;

/**
 * An entity made of sub-parts, each with its own id, so hits on a part can reach it.
 */
public interface MultipartEntity {

    /**
     * The wildcard lets an implementation return a list of its own part type.
     */
    List<? extends SubPartEntity<?>> getSubParts();
}
