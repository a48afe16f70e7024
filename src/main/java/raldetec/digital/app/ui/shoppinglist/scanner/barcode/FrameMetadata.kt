package raldetec.digital.app.ui.shoppinglist.scanner.barcode

/** Describing a frame info.  */
data class FrameMetadata constructor(
    /** Width of the frame.  */ val width: Int,
    /** Height of the frame.  */ val height: Int,
    /** Rotation of the frame.  */ val rotation: Int
)
