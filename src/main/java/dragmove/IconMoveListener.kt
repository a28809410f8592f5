package dragmove

/** Where dragged icons keep their places; the play view hands it to its drag-move parent. */
interface IconMoveListener
