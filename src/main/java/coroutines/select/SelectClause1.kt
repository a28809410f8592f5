/*
 * Clause whose branch receives a value of type Q; it is covariant in Q.
 */
package coroutines.select

interface SelectClause1<out Q>:SelectClauseBase{

}
