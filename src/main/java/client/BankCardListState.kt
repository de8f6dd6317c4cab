/*
 * Wraps a list of generated bank cards as a Wrapper model.
 */
package client

data class AnListOfGeneratedBankCard(
    override val model: List<GeneratedBankCard>,
) : Wrapper<List<GeneratedBankCard>>(){
    companion object
}
