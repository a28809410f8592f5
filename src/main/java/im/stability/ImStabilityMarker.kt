/*
 * Implements BlockConfig and declares nothing of its own apart from an empty companion object.
 */
package im.stability

import block.BlockConfig

class ImStabilityMarker : BlockConfig {
    companion object
}
