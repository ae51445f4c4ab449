/*
 * Stateless EJB offering the generic AbstractFacade operations for Roleuzivatelu entities, backed
 * by the container-managed EntityManager of the DiplomkaPU persistence unit.
 */
package alneNix;

import entities.Roleuzivatelu;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

@Stateless
public class RoleuzivateluFacade extends AbstractFacade<Roleuzivatelu>
{

    @PersistenceContext(unitName = "DiplomkaPU")
    private EntityManager em;

    @Override
    protected EntityManager getEntityManager()
    {
        return em;
    }

    public RoleuzivateluFacade()
    {
        super(Roleuzivatelu.class);
    }

}
