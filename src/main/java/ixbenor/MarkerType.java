package ixbenor;

/** Enum MarkerType <br>
 * Kinds of PaintShape. <br>
 */
public enum MarkerType {
	/**
	 * Logger.paint has one case per kind. A new kind draws nothing until a case is added.
	 */
	Aim, Text, Circle
} // end enum MarkerType
